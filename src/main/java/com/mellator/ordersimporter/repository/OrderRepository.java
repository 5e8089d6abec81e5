/*
 * Spring Data repository for Order entities keyed by Long; the save and saveAll methods come from
 * CrudRepository.
 */
package com.mellator.ordersimporter.repository;

import com.mellator.ordersimporter.domain.Order;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface OrderRepository extends CrudRepository<Order, Long> {
}
