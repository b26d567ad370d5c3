/*
 * Boots a StandInServer that prints into an in-memory buffer, loads target/classes and then
 * target/test-classes as two plugins, ops alice, and checks the text each console line prints.
 * Load order sets menu order, so slot 0 is PluginDisabler and slot 1 is Other.
 */
package de.dalbetro.plugindisabler.main;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;

public class PluginDisablerTest {

	/**
	 * Must stay public, static and nested so the server can create it reflectively with
	 * newInstance.
	 */
	public static class Other extends JavaPlugin {
	}

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = new StandInServer(new PrintStream(out, true, "UTF-8"));
		server.start(new File("target/classes"), new File("target/test-classes"));
		run("op alice");
	}

	private String run(String line) throws Exception {
		// Clearing first makes each result hold only the output of this one line.
		out.reset();
		server.run(line);
		return out.toString("UTF-8");
	}

	private boolean otherEnabled() {
		return Bukkit.getPluginManager().getPlugin("Other").isEnabled();
	}

	@Test
	public void enablingRegistersBothCommands() throws Exception {
		assertTrue(run("alice /plugindisabler").startsWith("alice opens " + main.InventoryName));
	}

	@Test
	public void pdOpensTheMenuOfEveryPlugin() throws Exception {
		String menu = run("alice /pd");
		assertTrue(menu.contains("\n0: PAPER §e§lPluginDisabler ["));
		assertTrue(menu.contains("§7PluginDisabler, §6Developer §8× §cnicht angegeben, §6Version §8× §71.0, §6Beschreibung §8× §cnicht angegeben, §6Status §8× §aaktiviert, "));
		assertTrue(menu.contains("§7Other, §6Developer §8× §7Ann, Ben, §6Version §8× §72.1, §6Beschreibung §8× §7Ein anderes Plugin, "));
		// Slots up to 53 are printed, so the menu holds 54 slots.
		assertTrue(menu.endsWith("\n52: STAINED_GLASS_PANE §8» §7Leerer Slot §8« null\n53: BARRIER §8» §4Zurück §8« null\n"));
	}

	@Test
	public void clickTogglesAPluginAndShowsTheNewState() throws Exception {
		run("alice /pd");
		// The message appears before the reprinted slot 1, so the plugin reacts during dispatch
		// and the slot keeps its paper.
		String off = run("alice click 1");
		assertFalse(otherEnabled());
		assertTrue(off.startsWith("[alice] " + main.prefix + " §7Das Plugin §6Other §7wurde §causgeschalten§7!\n1: PAPER"));
		assertTrue(off.contains("§cdeaktiviert"));
		String on = run("alice click 1");
		assertTrue(otherEnabled());
		assertTrue(on.startsWith("[alice] " + main.prefix + " §7Das Plugin §6Other §7wurde §aangeschalten§7!"));
		assertTrue(on.contains("§aaktiviert"));
	}

	@Test
	public void barrierClosesTheMenu() throws Exception {
		run("alice /pd");
		// Slot 53 is reprinted after the close and still holds the barrier, since the click was
		// cancelled.
		assertEquals("alice closes " + main.InventoryName + "\n53: BARRIER §8» §4Zurück §8« null\n", run("alice click 53"));
	}

	@Test
	public void menuGuardsItsClicks() throws Exception {
		run("alice /pd");
		// Only the cancelled click keeps the pane in its slot.
		assertEquals("2: STAINED_GLASS_PANE §8» §7Leerer Slot §8« null\n", run("alice click 2"));
		run("deop alice");
		// After deop the click closes the menu before the refusal is sent.
		assertTrue(run("alice click 1").startsWith("alice closes " + main.InventoryName + "\n[alice] " + main.prefix + " §7Du kannst hier ohne Rechte nichts anrichten!"));
		assertTrue(otherEnabled());
	}

	@Test
	public void consoleAndPlayersWithoutPermissionAreRefused() throws Exception {
		// Console lines send as a plain printer, not a Player.
		assertEquals(main.noplayer + "\n", run("/pd"));
		assertEquals("[bob] " + main.noperm + "\n", run("bob /pd"));
	}
}
