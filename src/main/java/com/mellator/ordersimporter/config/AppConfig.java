/*
 * Wires the import pipeline by hand. The directory watcher gets the path settings, the file
 * observer gets the order service and the CSV parser, and the management bean receives both plus
 * the path settings. Since this is a full @Configuration class, a call such as csvFileParser()
 * inside another bean method returns the one container-managed instance, not a fresh object.
 */
package com.mellator.ordersimporter.config;

import com.mellator.ordersimporter.management.OrdersImporterManagement;
import com.mellator.ordersimporter.parser.CSVFileParser;
import com.mellator.ordersimporter.parser.ExcelFileParser;
import com.mellator.ordersimporter.parser.FileParser;
import com.mellator.ordersimporter.service.OrderService;
import com.mellator.ordersimporter.watcher.DirectoryWatcher;
import com.mellator.ordersimporter.watcher.FileHandlerObserver;
import com.mellator.ordersimporter.watcher.Observer;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class AppConfig {

    private FilePathConfig filePathConfig;

    private OrderService orderService;

    public AppConfig(FilePathConfig filePathConfig, OrderService orderService) {
        this.filePathConfig = filePathConfig;
        this.orderService = orderService;
    }

    @Bean("csvFileParser")
    public FileParser csvFileParser() {
        return new CSVFileParser();
    }

    @Bean("excelFileParser")
    public FileParser excelFileParser() {
        return new ExcelFileParser();
    }

    /**
     * Shares the same FilePathConfig as the management bean, which reads its default path.
     */
    @Bean
    public DirectoryWatcher directoryWatcher() {
        return new DirectoryWatcher(filePathConfig);
    }

    @Bean
    public Observer fileHandlerObserver() {
        // The observer is always given the CSV parser; the Excel parser bean is registered but not
        // passed here.
        return new FileHandlerObserver(orderService, csvFileParser());
    }

    @Bean
    public OrdersImporterManagement ordersImporterManagement() {
        return new OrdersImporterManagement(directoryWatcher(), fileHandlerObserver(), filePathConfig);
    }
}
