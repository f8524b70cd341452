/*
 * Runs the plugin in the stub server, which loads it once with a config in which every 1000 has
 * become 50, and captures all standard output to check what players and the console were shown.
 * Tests share that server, its world and the output buffer, which is never cleared, so saw also
 * matches text from earlier tests. Delayed tasks run only when a test calls server.tick.
 */
package mc.sebakagrief.ru.teleport;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.*;

// One loaded server serves every test; disable runs last.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RandomTeleportTest {
    /**
     * Must be the data folder that Server.load builds from plugin.yml's name.
     */
    static final Path CONFIG = Path.of("plugins/RandomTeleport/config.yml");
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static Server server = new Server();
    static World world = server.getWorld("world");

    @BeforeAll
    static void load() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // Written before load so the plugin finds a config already in place; the textual replace
        // turns location.maxX and any other 1000 into 50.
        Files.writeString(CONFIG, new String(RandomTeleportTest.class.getResourceAsStream("/config.yml").readAllBytes()).replace("1000", "50"));
        System.setOut(new PrintStream(OUT, true));
        server.load();
    }

    static boolean saw(String text) {
        return OUT.toString().contains(text);
    }

    static String message(String key) {
        // Turns '&' colour codes into '§', as the output shows them; a missing key throws
        // NullPointerException here.
        return RTPCommand.instance.getConfig().getString("messages." + key).replace('&', '§');
    }

    static Player player(int food) {
        return new Player("p", new Location(world, 0.5, 65, 0.5), food);
    }

    /**
     * subtract moves the caller's Location itself down a block, so call this last on any location
     * that is still needed.
     */
    static Block groundWithin50(Location location) {
        assertTrue(Math.abs(location.getX()) < 50 && Math.abs(location.getZ()) < 50);
        return location.subtract(0, 1, 0).getBlock();
    }

    static void assertOnLandWithin50(Location location) {
        Block ground = groundWithin50(location);
        assertEquals(Material.STONE, ground.getType());
        assertEquals(Biome.PLAINS, ground.getBiome());
    }

    @Test
    void enableKeepsAnExistingConfigAndWritesOneWhenAbsent() throws Exception {
        assertTrue(saw("§6RandomTeleport Enabled!"));
        assertEquals(50, RTPCommand.instance.getConfig().getInt("location.maxX"));
        Files.delete(CONFIG);
        RTPCommand.instance.saveDefaultConfig();
        // getConfig caches, so the plugin still reads maxX 50 although the file now holds 1000.
        assertTrue(Files.readString(CONFIG).contains("maxX: 1000"));
    }

    @Test
    void rtpCountsDownThenTeleportsOntoLand() throws Exception {
        Player player = player(20);
        server.dispatchCommand(player, "rtp");
        // At most 100 passes, each a 50 ms sleep and one scheduler tick, ending as soon as the
        // found-location message appears.
        for (int i = 0; i < 100 && !saw(message("found-location-Message")); i++) {
            Thread.sleep(50);
            server.tick();
        }
        assertOnLandWithin50(player.getLocation());
        assertTrue(saw(message("one")) && saw(message("two")) && saw(message("three")));
    }

    @Test
    void rtpWhenHungryOnlyWarns() {
        Player player = player(0);
        Location start = player.getLocation();
        server.dispatchCommand(player, "rtp");
        assertTrue(saw(message("little-hunger-message")));
        // assertSame shows that no teleport happened, since the stub's teleport swaps in a new
        // Location.
        assertSame(start, player.getLocation());
    }

    @Test
    void rtpFromTheConsoleIsIgnored() {
        int before = OUT.size();
        server.dispatchCommand(server.getConsoleSender(), "rtp");
        // The console prints whatever it is sent, so an unchanged size means that no message went
        // out.
        assertEquals(before, OUT.size());
    }

    @Test
    void findLocationNeverGivesWaterOrOcean() {
        TeleportHandler handler = new TeleportHandler(player(20), world, 50, 50);
        for (int i = 0; i < 200; i++) {
            assertOnLandWithin50(handler.findLocation(50, 50));
        }
    }

    @Test
    void teleportWithoutASpotShowsTheErrorAndLeavesThePlayer() {
        Player player = player(20);
        Location start = player.getLocation();
        // A world all ocean: findLocation gives up with null rather than recursing for ever.
        new Server() {
            @Override
            public World getWorld(String name) {
                return new World() {
                    @Override
                    public Block getBlockAt(int x, int y, int z) {
                        return new Block(this, 16, y, 0);
                    }
                };
            }
        };
        try {
            new TeleportHandler(player, world, 50, 50).teleport();
        } finally {
            // Restores the shared server even if teleport throws.
            Bukkit.setServer(server);
        }
        assertTrue(saw(message("error-location")));
        assertSame(start, player.getLocation());
    }

    @Test
    void getLocationStandsOnTopOfAColumn() {
        TeleportHandler handler = new TeleportHandler(player(20), world, 50, 50);
        for (int i = 0; i < 20; i++) {
            Location location = handler.getLocation();
            assertEquals(Material.AIR, location.getBlock().getType());
            assertEquals(Math.floor(location.getX()), handler.getX());
            assertEquals(Math.floor(location.getY()), handler.getY());
            assertEquals(Math.floor(location.getZ()), handler.getZ());
            assertNotEquals(Material.AIR, groundWithin50(location).getType());
        }
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void disablePrintsTheRedLine() {
        server.stop();
        assertTrue(saw("§cRandomTeleport Disable!"));
    }
}
