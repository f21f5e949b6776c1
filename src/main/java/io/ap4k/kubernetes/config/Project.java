package io.ap4k.kubernetes.config;

/**
 * The project a configuration belongs to. Nothing reads from it yet, so it carries no members.
 */
public class Project {
}
