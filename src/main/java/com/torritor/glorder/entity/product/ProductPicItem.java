/*
 * Declares an empty class with no fields or methods.
 */
package com.torritor.glorder.entity.product;

public class ProductPicItem  {

}
