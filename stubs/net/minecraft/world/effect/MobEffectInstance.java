// Minecraft stand-in
package net.minecraft.world.effect;

public class MobEffectInstance {
	private final String effect;
	private int duration;
	/**
	 * Amplifier and both flags are dropped, while Minecraft keeps them.
	 */
	public MobEffectInstance(String effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this.effect = effect;
		this.duration = duration;
	}
	public String m_19544_() { return effect; }
	public int m_19557_() { return duration; }
	public boolean tickDown() { return --duration > 0; }
}
