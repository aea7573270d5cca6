/*
 * Adds no fields and binds BaseEntity's type parameter to NoData itself.
 */
package com.torritor.glorder.entity;

public class NoData extends BaseEntity<NoData> {

}
