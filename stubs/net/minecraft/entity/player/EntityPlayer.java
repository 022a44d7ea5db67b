// Stand-in for Minecraft (not the real game): the code only names the player as a parameter type.
package net.minecraft.entity.player;

/**
 * Empty here, unlike Minecraft's full player class.
 */
public class EntityPlayer
{
}
