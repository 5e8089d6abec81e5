/*
 * Registered as emailNotificationService; OrderServiceImpl's qualifier selects
 * loggingNotificationService instead, so this bean is not injected there.
 */
package com.mellator.ordersimporter.service;

import com.mellator.ordersimporter.domain.Order;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("emailNotificationService")
public class EmailNotificationService implements NotificationService {

    @Override
    public void notify(List<Order> orders) {
        throw new UnsupportedOperationException("Email notification service has not supported yet!");
    }
}
