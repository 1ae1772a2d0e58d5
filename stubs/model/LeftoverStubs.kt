// Stand-in for the event payload the firebase JSON encoder writes (only a parameter type).
package model

class Payload
