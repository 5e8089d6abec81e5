/*
 * JPA entity mapped to the orders table, holding one imported order row. Lombok generates getters,
 * a builder, toString and both constructors but no setters, so instances are built through the
 * builder and then only read.
 */
package com.mellator.ordersimporter.domain;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Entity
@Table(name = "orders")
@Getter
@Builder
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class Order {

    /**
     * Surrogate key filled in by the persistence provider on save. No uniqueness is declared on
     * orderId, so importing the same rows twice stores separate records.
     */
    @Id
    @GeneratedValue
    private Long id;

    private String orderId;

    private LocalDate orderDate;

    private LocalDate shipDate;

    private String shipMode;

    /**
     * Boxed types let a missing value stay null; the parser test expects a null quantity for an
     * incomplete row.
     */
    private Integer quantity;

    private Double discount;

    private Double profit;

    private String productId;

    private String customerName;

    private String category;

    private String customerId;

    private String productName;
}
