/*
 * Shows a permitted player their current proxy ping from getPing, with the plugin prefix and the
 * configured PingMessage. Non-players get the NoPlayer text and players without the permission get
 * the NoPermissions text.
 */
package eu.ElreRa.SKBungeeUtilies.Commands;

import eu.ElreRa.SKBungeeUtilies.Main;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class Ping extends Command
{
  public Ping()
  {
    super("ping", null, new String[] { "pinging", "png" });
  }

  public void execute(CommandSender sender, String[] args)
  {
    if (!(sender instanceof ProxiedPlayer))
    {
      sender.sendMessage(Main.getInstance().getConfig().getString("NoPlayer").replace("&", "§"));
      return;
    }
    ProxiedPlayer p = (ProxiedPlayer)sender;
    // The & to § swap covers the whole joined string, so prefix "&7[SK] ", PingMessage "Ping: "
    // and ping 42 give "§7[SK] Ping: 42ms".
    if (p.hasPermission("SKUtilies.Ping"))
      p.sendMessage((Main.getInstance().getConfig().getString("PluginPrefix") + Main.getInstance().getConfig().getString("PingMessage").replace("%player%", p.getName()) + p.getPing() + "ms").replace("&", "§"));
    else
      p.sendMessage(Main.getInstance().getConfig().getString("NoPermissions").replace("&", "§"));
  }
}
