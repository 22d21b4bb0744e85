/*
 * Declares four named sprite states with no fields or behaviour of their own.
 */
package com.elrerex.the.entity;

public enum HelpMeSprites {

    STALKING,
    MOVING,
    TALKING,
    AGGRO
}
