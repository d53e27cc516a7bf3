package com.fendara.commutils;

import java.util.Collection;

/**
 * 功能：集合判断
 */
public class CollectionUtil {

    /**
     * True for null or empty.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
