// Stand-in for the Bukkit server API: the server console; what it is sent prints without colour codes.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {
	public void sendMessage(String message) {
		System.out.println(message.replaceAll("§.", ""));
	}
}
