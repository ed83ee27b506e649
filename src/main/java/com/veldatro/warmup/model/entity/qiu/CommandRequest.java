package com.veldatro.warmup.model.entity.qiu;

/**
 * Body of a command sent to qiu when a choice is picked.
 */
public class CommandRequest {
    private String command;

    public String getCommand() {
        return command;
    }

    public CommandRequest(String command) {
        this.command = command;
    }
}
