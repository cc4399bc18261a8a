/*
 * Holds a single token string.
 */
package com.mc.developmentkit.model;

public class SimpleInfo {
    public String token;
}
