package com.mellator.ordersimporter.watcher;

public interface Observer {
    public abstract void handleFile(String filePath);
}
