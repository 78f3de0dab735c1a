/*
 * Sends the player who runs /hub or any alias to the server named by the config key Server, then
 * shows the configured ConnectMessage with %player% filled in. Non-player senders only get the
 * NoPlayer text.
 */
package eu.ElreRa.SKBungeeUtilies.Commands;

import eu.ElreRa.SKBungeeUtilies.Main;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class Hub extends Command
{
  public Hub()
  {
    super("hub", null, new String[] { "lobby", "l", "leave", "quit", "lb", "q", "bye" });
  }

  @SuppressWarnings("deprecation")
public void execute(CommandSender sender, String[] args)
  {
    if (!(sender instanceof ProxiedPlayer))
    {
      sender.sendMessage(Main.getInstance().getConfig().getString("NoPlayer").replace("&", "§"));
      return;
    }
    ProxiedPlayer p = (ProxiedPlayer)sender;
    p.connect(ProxyServer.getInstance().getServerInfo(Main.getInstance().getConfig().getString("Server")));
    // This is sent right after the switch is requested, not after it completes.
    p.sendMessage(Main.getInstance().getConfig().getString("ConnectMessage").replace("%player%", p.getName()).replace("&", "§"));
  }
}
