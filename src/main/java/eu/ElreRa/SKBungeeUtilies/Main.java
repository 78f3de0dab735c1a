/*
 * Sets the plugin up on enable: it stores itself as the shared instance, copies the bundled
 * config.yml into the data folder if none is there, loads it as YAML, then registers the
 * Broadcast, Hub and Ping commands. An IO failure aborts enabling as an unchecked exception.
 */
package eu.ElreRa.SKBungeeUtilies;

import eu.ElreRa.SKBungeeUtilies.Commands.*;

import java.io.*;
import java.nio.file.Files;

import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.config.*;

public class Main extends Plugin
{
  private static Main instance;
  private Configuration config;

  public static Main getInstance()
  {
    return instance;
  }

  public Configuration getConfig()
  {
    return config;
  }

  public void onEnable()
  {
    instance = this;
    File file = new File(getDataFolder(), "config.yml");
    try
    {
      if (!file.exists())
      {
        // The folder must exist first, or Files.copy fails for the missing parent directory.
        getDataFolder().mkdirs();
        Files.copy(getResourceAsStream("config.yml"), file.toPath());
      }
      config = ConfigurationProvider.getProvider(YamlConfiguration.class).load(file);
    }
    catch (IOException e)
    {
      throw new RuntimeException(e);
    }
    getProxy().getPluginManager().registerCommand(this, new Broadcast("broadcast"));
    getProxy().getPluginManager().registerCommand(this, new Hub());
    getProxy().getPluginManager().registerCommand(this, new Ping());
  }
}
