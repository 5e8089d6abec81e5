/*
 * Reads the orders-importer.path property, which Spring injects into this singleton component, and
 * returns it to any bean that asks.
 */
package com.mellator.ordersimporter.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class FilePathConfig {

    @Value("${orders-importer.path}")
    private String path;

    public String getPath() {
        return path;
    }
}
