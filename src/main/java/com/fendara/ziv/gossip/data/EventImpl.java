/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.fendara.ziv.gossip.data;

public interface EventImpl {

}
