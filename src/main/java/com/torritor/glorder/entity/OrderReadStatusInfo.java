package com.torritor.glorder.entity;

/**
 * Reply to marking order messages read.
 */
public class OrderReadStatusInfo extends BaseEntity<Object> {
}
