/*
 * Sends a batch of orders to a reporting channel; OrderServiceImpl picks one by bean name.
 */
package com.mellator.ordersimporter.service;

import com.mellator.ordersimporter.domain.Order;

import java.util.List;

public interface NotificationService {
    void notify(List<Order> orders);
}
