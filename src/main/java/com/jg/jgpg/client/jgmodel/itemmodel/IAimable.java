/*
 * Marker interface with no members; IAimableModel builds on it.
 */
package com.jg.jgpg.client.jgmodel.itemmodel;

public interface IAimable {
}
