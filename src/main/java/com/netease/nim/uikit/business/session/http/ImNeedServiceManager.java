/*
 * Maps an interface to a lazily created implementation. register stores a class name under an
 * interface's simple name, and getServerByInterFace instantiates that class through its no-arg
 * constructor and caches the instance.
 */
package com.netease.nim.uikit.business.session.http;

import androidx.collection.LruCache;

import java.util.HashMap;

public class ImNeedServiceManager {
    private static HashMap<String, String> properties;
    private static LruCache serviceLruCache = new LruCache(20);

    /**
     * 取服务实例
     */
    public static <T> T getServerByInterFace(Class<T> interFaceCls) {
        String interfaceName = interFaceCls.getSimpleName();
        if (serviceLruCache.get(interfaceName) != null) {
            return (T) serviceLruCache.get(interfaceName);
        }
        try {
            // Returns null after printing the stack trace when nothing was registered or the class
            // cannot be loaded or created.
            T t = (T) Class.forName(properties.get(interfaceName)).newInstance();
            serviceLruCache.put(interfaceName, t);
            return t;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void register(String interfaceName, String implPath) {
        if (properties == null) {
            properties = new HashMap<>();
        }
        properties.put(interfaceName, implPath);
    }
}
