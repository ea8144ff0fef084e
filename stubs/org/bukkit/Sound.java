// Server API stand-in.
package org.bukkit;

public enum Sound{
	SKELETON_HURT
}
