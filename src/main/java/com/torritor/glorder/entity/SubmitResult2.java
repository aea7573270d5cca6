package com.torritor.glorder.entity;

/**
 * Reply to a collection change: status only (and info).
 */
public class SubmitResult2 extends BaseEntity<Object> {
}
