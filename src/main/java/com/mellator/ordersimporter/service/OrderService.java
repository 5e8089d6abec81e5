/*
 * Persists orders one at a time or in batches, and passes lists on for reporting.
 */
package com.mellator.ordersimporter.service;

import com.mellator.ordersimporter.domain.Order;

import java.util.List;

public interface OrderService {

    void save(List<Order> orders);

    void save(Order order);

    void notify(List<Order> orders);
}
