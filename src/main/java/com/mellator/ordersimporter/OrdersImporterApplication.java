/*
 * Boots the Spring context with @Async support switched on, then fetches the
 * ordersImporterManagement bean by name and hands it the raw command-line arguments, so watching
 * begins only after every bean is fully built.
 */
package com.mellator.ordersimporter;

import com.mellator.ordersimporter.management.OrdersImporterManagement;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.scheduling.annotation.EnableAsync;

@SpringBootApplication
@EnableAsync
public class OrdersImporterApplication {

	public static void main(String[] args) {
		final ConfigurableApplicationContext context = SpringApplication.run(OrdersImporterApplication.class, args);
		// The bean is looked up by the name of its @Bean method in AppConfig, so renaming that
		// method breaks this lookup.
		final OrdersImporterManagement ordersImporterManagement = context.getBean("ordersImporterManagement", OrdersImporterManagement.class);
		ordersImporterManagement.start(args);
	}
}
