/*
 * Checks that the checked-in R.java declares the same int fields that aapt generates from the
 * app's manifest and resources.
 */
package com.welvetix.slithermaze;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.Test;

public class RTest
{
	@Test
	public void aaptMakesRFromTheResources() throws Exception
	{
		// Writes the generated R.java under target, resolving framework resources against the
		// system framework-res.apk.
		Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target").inheritIO().start();
		assertEquals(0, aapt.waitFor());
		// Comparing sets ignores field order and formatting.
		assertEquals(intFields("src/main/java/com/welvetix/slithermaze/R.java"), intFields("target/R.java"));
	}

	private static Set<String> intFields(String path) throws Exception
	{
		// Keeps lines containing " int " with all whitespace removed, so a set treats them equal
		// regardless of indentation.
		return Files.readAllLines(Path.of(path)).stream().filter(line -> line.contains(" int ")).map(line -> line.replaceAll("\\s", "")).collect(Collectors.toSet());
	}
}
