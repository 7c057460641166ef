package auth;

/**
 * The VPN SDK's login request: an anonymous login.
 */
public final class LoginRequest {
}
