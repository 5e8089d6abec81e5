/*
 * Starts an import run. It picks the directory from the arguments or the configured default,
 * registers the file observer on the watcher and then passes control to the watcher.
 */
package com.mellator.ordersimporter.management;

import com.mellator.ordersimporter.config.FilePathConfig;
import com.mellator.ordersimporter.watcher.DirectoryWatcher;
import com.mellator.ordersimporter.watcher.Observer;

public class OrdersImporterManagement {

    private DirectoryWatcher directoryWatcher;

    private Observer fileHandlerObserver;

    private FilePathConfig filePathConfig;

    public OrdersImporterManagement(DirectoryWatcher directoryWatcher, Observer fileHandlerObserver, FilePathConfig filePathConfig) {
        this.directoryWatcher = directoryWatcher;
        this.fileHandlerObserver = fileHandlerObserver;
        this.filePathConfig = filePathConfig;
    }

    public void start(String[] args) {
        // More than one argument ends the JVM with status 0 before anything is watched.
        if (args.length > 1) {
            System.exit(0);
        }

        String filePath = filePathConfig.getPath();

        // A single argument overrides the configured path; for example, running with /data/in
        // watches /data/in instead of filePathConfig.getPath().
        if (args.length == 1) {
            filePath = args[0];
        }

        // Registration comes first so the observer is in place before watching begins.
        directoryWatcher.addObserver(fileHandlerObserver);
        directoryWatcher.watch(filePath);
    }
}
