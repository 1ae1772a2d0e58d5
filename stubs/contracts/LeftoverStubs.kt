// Stand-in for HelperContract, an unidentified supertype the decompiler left on CoreHelper (no members used).
package contracts

interface HelperContract
