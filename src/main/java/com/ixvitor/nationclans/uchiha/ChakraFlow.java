/*
 * Every member of this class, including the private constructor, throws IllegalStateException as
 * soon as it runs, with a message that names the full JAR and the Forge 1.7.10 loader. No method
 * returns a value and none draws anything, so any call to noise, travel, emberAge, crest,
 * elevation, breadth or sheet ends at that throw. The exception then travels up into whichever
 * render path made the call.
 */
package com.ixvitor.nationclans.uchiha;

final class ChakraFlow {
	private ChakraFlow() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static double noise(double position, int salt) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static double knot(int phase, int grid) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static double travel(double radians, double pitch, int salt) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static double emberAge(double radians, int salt) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static double crest(double radians, int salt) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static double elevation(double radians, double minimum, double span) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static double breadth(double radians, double minimum, double span) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	/**
	 * sheet takes a position, a velocity, timing values, lane and layer counts and a colour, yet
	 * throws before it uses any of them.
	 */
	static void sheet(double x, double y, double z, double velocityX, double velocityZ, double phase,
			double radius, double age, double time, int lanes, boolean antiAlias, int red, int maxLayers,
			float alpha) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
