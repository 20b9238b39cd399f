package dev.ai.generator.art.data.remote.response

// Parsed response bodies; the jobs read no member of them.
class PremiumIAPResponse

class SotaNotificationResponse
