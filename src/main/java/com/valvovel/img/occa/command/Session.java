package com.valvovel.img.occa.command;

/** This class represents a session.
  */
public class Session {

  /**
   * Eagerly created single instance. Every caller shares one CommandQueue with the default limit
   * of 10.
   */
  private static Session session = new Session();

  public static Session getSession() {

    return session;
  }

  private Session() {

  }

  private CommandQueue commandQueue = new CommandQueue();

  /** Returns the CommandQueue associated with this session.
    */
  public CommandQueue getCommandQueue() {

    return commandQueue;
  }

}
