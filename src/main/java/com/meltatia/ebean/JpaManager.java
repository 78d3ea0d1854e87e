package com.meltatia.ebean;

/**
 * The persistence service of an application, as its context holds it.
 */
public interface JpaManager {

}
