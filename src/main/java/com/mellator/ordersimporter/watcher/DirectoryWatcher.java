/*
 * Watches one directory for newly created entries and passes the path of each regular file to the
 * registered observers, on the caller's thread. Observers are added with addObserver before watch
 * runs. watch then blocks until the thread is interrupted or an I/O error ends it.
 */
package com.mellator.ordersimporter.watcher;

import com.mellator.ordersimporter.config.FilePathConfig;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DirectoryWatcher {
    private static final Logger log = LoggerFactory.getLogger(DirectoryWatcher.class);

    private FilePathConfig filePathConfig;

    /**
     * ArrayList keeps registration order, so observers are called in the order they were added.
     */
    private List<Observer> observers = new ArrayList<>();

    public DirectoryWatcher(FilePathConfig filePathConfig) {
        this.filePathConfig = filePathConfig;
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    /**
     * Blocks, handing each regular file created in the directory to every observer.
     */
    public void watch(String directory) {
        Path dir = Paths.get(directory);
        try (WatchService watchService = FileSystems.getDefault().newWatchService()) {
            // Only creations are reported, which covers files moved in atomically, as the
            // management test does.
            dir.register(watchService, StandardWatchEventKinds.ENTRY_CREATE);
            log.info("Watching directory: {}", dir.toAbsolutePath());
            WatchKey key;
            // take blocks until a key is signalled. The loop ends only through an exception.
            while ((key = watchService.take()) != null) {
                for (WatchEvent<?> event : key.pollEvents()) {
                    // Overflow events carry no file name and mean some events were dropped, so
                    // they are skipped.
                    if (event.kind() == StandardWatchEventKinds.OVERFLOW) {
                        continue;
                    }
                    Path file = dir.resolve((Path) event.context());
                    // Directories, and entries already removed before this check, are not passed
                    // on.
                    if (Files.isRegularFile(file)) {
                        observers.forEach(observer -> observer.handleFile(file.toString()));
                    }
                }
                // Without reset the key is never queued again and no further events arrive.
                key.reset();
            }
        } catch (IOException ex) {
            log.error("Error when watching directory " + directory + ": ", ex);
        } catch (InterruptedException ex) {
            // Restoring the interrupt flag lets the caller see why watch returned.
            Thread.currentThread().interrupt();
        }
    }
}
