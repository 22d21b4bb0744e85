// Stand-in (working replacement) for Brigadier's CommandSyntaxException: a typed command that could not be run.
package com.mojang.brigadier.exceptions;

/**
 * Stack traces are never recorded here; Brigadier records them unless ENABLE_STACK_TRACES is off.
 */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message, null, false, false);
    }
}
