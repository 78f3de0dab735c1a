/*
 * Sends a color-coded chat message to every player on the proxy when a permitted player runs
 * /broadcast or an alias. Console senders and players without the permission get configured
 * refusal texts instead. Every config text has each & turned into §.
 */
package eu.ElreRa.SKBungeeUtilies.Commands;

import eu.ElreRa.SKBungeeUtilies.Main;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class Broadcast extends Command
{
  public Broadcast(String name){
  // The name argument is ignored, and passing null as the permission leaves the permission check
  // to execute.
  super("broadcast", null, new String[] { "brcst", "brd", "bc"});
  }

  @SuppressWarnings("deprecation")
public void execute(CommandSender s, String[] args)
  { 
    if (s instanceof ProxiedPlayer)
    {
      ProxiedPlayer p = (ProxiedPlayer)s;
      if (p.hasPermission("SKUtilies.Broadcast"))
      {
        if (args.length > 0)
        {
          String msg = "";
          // Each word gets a trailing space, so args ["&aHi", "all"] become "&aHi all " before
          // color translation.
          for (int i = 0; i < args.length; i++)
          {
            msg = msg + args[i] + " ";
          }

          msg = ChatColor.translateAlternateColorCodes('&',msg);
          ProxyServer.getInstance().broadcast(new TextComponent(Main.getInstance().getConfig().getString("PluginPrefix").replace("&", "§") + msg));
        }
        else
        {
          // With no arguments, only the sender sees the usage hint.
          p.sendMessage(new TextComponent(Main.getInstance().getConfig().getString("PluginPrefix").replace("&", "§") + "§cPlease use: /bc /broadcast or /brcst [Message]"));
        }

      }
      else p.sendMessage(new TextComponent(Main.getInstance().getConfig().getString("PluginPrefix").replace("&", "§") + Main.getInstance().getConfig().getString("NoPermissions").replace("&", "§")));
    }
    else
    {
      s.sendMessage(new TextComponent(Main.getInstance().getConfig().getString("NoPlayer").replace("&", "§")));
    }
  }
}
