/*
 * Plain stand-in for the Baidu location SDK (com.baidu.location): the listener class the newer
 * code registers with LocationClient.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
}
