/*
 * Contract for file parsers: preProcess returns the file's new path, and parse turns a file into
 * orders.
 */
package com.mellator.ordersimporter.parser;

import com.mellator.ordersimporter.domain.Order;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

public interface FileParser {

    Path preProcess(String filePath) throws IOException;

    List<Order> parse(String filePath);
}
