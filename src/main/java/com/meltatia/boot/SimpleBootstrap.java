package com.meltatia.boot;

import com.meltatia.cfg.ApplicationProperties;
import com.meltatia.common.PlatformUtil;
import com.meltatia.ups.H2ServiceInfo;

import io.micrometer.core.instrument.simple.SimpleMeterRegistry;
import io.opentracing.noop.NoopTracerFactory;

import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.boot.BootstrapRegistryInitializer;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.WebApplicationType;
import org.springframework.cloud.DynamicCloud;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Starts a Spring application from the given configuration classes. Its context holds the
 * application properties, a meter registry, a tracer and the cloud of the application's services.
 */
public class SimpleBootstrap {
    private final SpringApplication application;
    private final DynamicCloud cloud = new DynamicCloud();
    private final String spaceName = "space-" + PlatformUtil.randomUUID();
    private ConfigurableApplicationContext context;

    public SimpleBootstrap(ApplicationProperties props, Class<?>... sources) {
        application = new SpringApplication(sources);
        application.setWebApplicationType(WebApplicationType.NONE);
        application.addInitializers(ctx -> {
            ConfigurableListableBeanFactory beans = ctx.getBeanFactory();
            beans.registerSingleton("applicationProperties", props);
            beans.registerSingleton("meterRegistry", new SimpleMeterRegistry());
            beans.registerSingleton("tracer", NoopTracerFactory.create());
            beans.registerSingleton("cloud", cloud);
        });
    }

    /**
     * Registers the services h2-owner and h2-app of the H2 database of that name, in memory or in a
     * file under the temporary directory. The database stays open until the JVM ends.
     */
    public SimpleBootstrap withH2(boolean inMemory, String name) {
        String url = "jdbc:h2:" + (inMemory ? "mem:" : "file:" + System.getProperty("java.io.tmpdir") + "/") + name + ";DB_CLOSE_DELAY=-1";
        cloud.addServiceInfo(new H2ServiceInfo("h2-owner", url));
        cloud.addServiceInfo(new H2ServiceInfo("h2-app", url));
        return this;
    }

    /**
     * A name of its own for each bootstrap, so that applications in one JVM keep apart.
     */
    public String spaceName() {
        return spaceName;
    }

    public DynamicCloud cloud() {
        return cloud;
    }

    public void addBootstrapRegistryInitializer(BootstrapRegistryInitializer initializer) {
        application.addBootstrapRegistryInitializer(initializer);
    }

    public ConfigurableApplicationContext run() {
        context = application.run();
        return context;
    }

    public void shutdown() {
        if (context != null) {
            context.close();
        }
    }
}
