/*
 * Runs the stub proxy in its own JVM for each run, feeds player and console command lines through
 * stdin, and compares its stdout with the expected chat and connect lines. Each test starts with
 * no config, so the plugin copies its bundled default.
 */
package eu.ElreRa.SKBungeeUtilies;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import org.junit.jupiter.api.*;

class MainIT
{
  static final Path CONFIG = Path.of("target/SKBungeeUtilies/config.yml");

  @BeforeEach
  void removeConfig() throws Exception
  {
    Files.deleteIfExists(CONFIG);
  }

  String run(String input) throws Exception
  {
    // The proxy gets plugin folder target, admin with ping 42 and both permissions, and guest with
    // ping 7 and none.
    Process proxy = new ProcessBuilder("java", "-Dsun.stdout.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), "stubs/Proxy.java",
        "target", "admin:42:SKUtilies.Broadcast,SKUtilies.Ping", "guest:7").start();
    proxy.getOutputStream().write(input.getBytes());
    // Closing stdin ends the proxy's input loop, so readAllBytes returns once it exits.
    proxy.getOutputStream().close();
    return new String(proxy.getInputStream().readAllBytes(), "UTF-8");
  }

  @Test
  void startAndHub() throws Exception
  {
    assertEquals("guest connects to lobby\nguest: §aBye guest!\nCONSOLE: §cPlayers only.\n", run("guest lobby\nhub\n"));
    assertTrue(Files.exists(CONFIG));
    // The next run reloads this file, so the hub target and connect message change.
    Files.writeString(CONFIG, "Server: games\nConnectMessage: '&e%player%'\n");
    assertEquals("admin connects to games\nadmin: §eadmin\n", run("admin hub\n"));
  }

  @Test
  void broadcast() throws Exception
  {
    assertEquals("admin: §6[SK] §ahi all \nguest: §6[SK] §ahi all \nadmin: §6[SK] §cPlease use: /bc /broadcast or /brcst [Message]\n"
        + "guest: §6[SK] §cNo permission.\nCONSOLE: §cPlayers only.\n", run("admin broadcast &ahi all\nadmin bc\nguest brd hi\nbc hi\n"));
  }

  @Test
  void ping() throws Exception
  {
    assertEquals("admin: §6[SK] §7Ping admin: §a42ms\nguest: §cNo permission.\nCONSOLE: §cPlayers only.\n", run("admin png\nguest pinging\nping\n"));
  }
}
