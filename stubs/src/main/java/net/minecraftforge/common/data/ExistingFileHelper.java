// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.common.data.ExistingFileHelper: passed to data providers (no data generation here).
package net.minecraftforge.common.data;

/**
 * Empty; Forge's checks that resources exist.
 */
public class ExistingFileHelper {
}
