package com.solnono.kre.mor.model;

/**
 * Adds no fields; a register reply is parsed exactly like a UserModel, token and mobile included.
 */
public class RegisterModel extends UserModel {
}
