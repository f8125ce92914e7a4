// Minecraft stand-in
package net.minecraft.core;

import java.util.*;

public interface HolderSet<T> extends Iterable<Holder<T>> {
	record Named<T>(List<Holder<T>> holders) implements HolderSet<T> {
		public Iterator<Holder<T>> iterator() { return holders.iterator(); }
	}
}
