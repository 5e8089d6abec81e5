package com.mellator.ordersimporter.parser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.regex.Pattern;

public abstract class AbstractFileParser implements FileParser {

    /**
     * Moves the input file into a folder named after the current date and renames it with a timestamp
     * so that files with the same name do not overwrite each other.
     */
    @Override
    public Path preProcess(String filePath) throws IOException {
        Path source = Paths.get(filePath);

        String fileName = source.getFileName().toString(); // orders.csv

        String fileBase = filePath.substring(0, filePath.indexOf(fileName)); // C:\

        // This makes one folder per day beside the input file, named processed_yyyy_MM_dd.
        Path newDir = Paths.get(fileBase + "processed_" + LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy_MM_dd")));

        if (!Files.exists(newDir)) {
            Files.createDirectory(newDir);
        }
        // The dot is quoted because split takes a regex. Only the first two tokens are used, so
        // "orders.csv" becomes "orders_<epoch millis>.csv".
        String[] tokens = fileName.split(Pattern.quote("."));

        String newName = tokens[0] // orders
                + "_"
                + Instant.now().toEpochMilli()
                + "."
                + tokens[1];

        Path destination = Paths.get(newDir.toString() + File.separator + newName);

        // After the move the source path no longer exists, so callers must read from the returned
        // path.
        Files.move(source, destination);

        return destination;
    }
}
