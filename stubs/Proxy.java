// Stand-in for the proxy (BungeeCord) and its players; a line "NAME COMMAND" is that player's command.
import static org.mockito.Mockito.*;

import java.io.File;
import java.util.*;
import net.md_5.bungee.api.*;
import net.md_5.bungee.api.chat.*;
import net.md_5.bungee.api.config.*;
import net.md_5.bungee.api.connection.*;
import net.md_5.bungee.api.plugin.*;

public class Proxy
{
  static <T> T named(Class<T> type, String spec)
  {
    String[] s = (spec + "::").split(":", -1);
    return mock(type, i -> {
      switch (i.getMethod().getName())
      {
        case "getName": return s[0];
        case "getPing": return Integer.parseInt(s[1]);
        // Permissions come only from the spec, so the console here has none, while BungeeCord's
        // own console has every permission.
        case "hasPermission": return Arrays.asList(s[2].split(",")).contains(i.getArgument(0));
        case "sendMessage":
        case "connect":
          Object a = i.getArgument(0);
          System.out.println(s[0] + (a instanceof ServerInfo ? " connects to " + ((ServerInfo) a).getName()
              : ": " + (a instanceof BaseComponent ? ((BaseComponent) a).toPlainText() : a)));
      }
      return null;
    });
  }

  public static void main(String[] args)
  {
    Map<String, ProxiedPlayer> players = new LinkedHashMap<>();
    for (int n = 1; n < args.length; n++)
      players.put(args[n].split(":")[0], named(ProxiedPlayer.class, args[n]));
    ProxyServer server = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
    ProxyServer.setInstance(server);
    when(server.getLogger()).thenReturn(java.util.logging.Logger.getLogger("Proxy"));
    PluginManager manager = new PluginManager(server);
    when(server.getPluginManager()).thenReturn(manager);
    when(server.getPluginsFolder()).thenReturn(new File(args[0]));
    // Any server name yields a server here; BungeeCord gives null for one that is not configured.
    when(server.getServerInfo(anyString())).thenAnswer(i -> named(ServerInfo.class, i.getArgument(0)));
    doAnswer(i -> {
      players.values().forEach(p -> p.sendMessage((BaseComponent) i.getArgument(0)));
      return null;
    }).when(server).broadcast(any(BaseComponent.class));
    manager.detectPlugins(server.getPluginsFolder());
    manager.loadPlugins();
    manager.enablePlugins();
    CommandSender console = named(CommandSender.class, "CONSOLE");
    Scanner in = new Scanner(System.in);
    while (in.hasNextLine())
    {
      String line = in.nextLine();
      String[] command = line.split(" ", 2);
      if (players.containsKey(command[0]) && command.length > 1)
        manager.dispatchCommand(players.get(command[0]), command[1]);
      else
        manager.dispatchCommand(console, line);
    }
  }
}
