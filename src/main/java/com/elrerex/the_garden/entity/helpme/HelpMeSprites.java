/*
 * Defines four named constants in a fixed order, with no fields or methods.
 */
package com.elrerex.the_garden.entity.helpme;

public enum HelpMeSprites {
    STALKING,
    MOVING,
    TALKING,
    AGGRO;
}
