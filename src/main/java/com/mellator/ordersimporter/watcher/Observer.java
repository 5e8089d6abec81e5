/*
 * Callback contract: an implementation receives the path of a file to handle.
 */
package com.mellator.ordersimporter.watcher;

public interface Observer {
    void handleFile(String filePath);
}
