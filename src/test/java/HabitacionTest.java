/*
 * Covers the bedroom, entered with entrarHabitacion. xbupi picks the spot: 12 is the bed, 28 the
 * console, 48 the ball game and 68 the puzzle. Opening a game adds 25 to jugar. A game is refused
 * while siguientejuego says it was the last one played, and leaving the room puts the pet back at
 * xcentral.
 */
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The bedroom, sleeping, the puzzle and the game rotation. */
public class HabitacionTest {
	Partida p;

	@Before public void habitacion() {
		p=Partida.jugando();
		p.entrarHabitacion();
	}

	@After public void fin() { p.terminar(); }

	@Test public void andarEntreDiezY145YVolverAlSalon() {
		assertNotNull(p.ss.aux1.sprites[1]);
		// Walking stops at 8 to 10 on the left and 145 to 147 on the right, and one more press
		// does not go past those limits.
		p.mantener(Partida.IZQUIERDA, () -> p.ss.xbupi<=10);
		p.pulsar(Partida.IZQUIERDA);
		assertTrue(p.ss.xbupi>=8 && p.ss.xbupi<=10);
		p.mantener(Partida.DERECHA, () -> p.ss.xbupi>=145);
		p.pulsar(Partida.DERECHA);
		assertTrue(p.ss.xbupi<=147);
		p.pulsar(Partida.ATRAS);
		assertEquals(0,p.ss.actividad);
		assertEquals(p.ss.xcentral,p.ss.xbupi);
	}

	@Test public void dormirSubeElSuenoYAtrasDespierta() {
		p.sitio(12);
		p.pulsar(Partida.SELECT);
		assertEquals(1,p.ss.subactividad);
		assertNotNull(p.ss.miclasedormir);
		assertEquals(0,p.ss.timesueno);
		// A start time two minutes ago makes the next tick raise sueno to 51. Waking clears
		// timedurmiendo and starts timesueno.
		p.serie(() -> p.ss.timedurmiendo=System.currentTimeMillis()-120001);
		p.esperar(() -> p.ss.sueno==51);
		p.listo();
		p.pulsar(Partida.ATRAS);
		assertEquals(0,p.ss.subactividad);
		assertEquals(0,p.ss.timedurmiendo);
		assertTrue(p.ss.timesueno>0);
	}

	@Test public void puzzleSeMueveCogeSueltaYAlAcabarPremia() {
		p.sitio(68);
		p.pulsar(Partida.SELECT);
		assertEquals(4,p.ss.subactividad);
		assertEquals(25,p.ss.jugar);
		clasepuzzle z=p.ss.miclasepuzzle;
		Sprit pieza=z.puzzle[2], flecha=z.flechatf;
		// The arrow is brought within 4 px of the point 12 px right of and 16 px below piece 2.
		// SELECT then grabs a piece, whose index goes into pegado.
		p.mantener(pieza.x+12<flecha.x ? Partida.IZQUIERDA : Partida.DERECHA, () -> Math.abs(flecha.x-pieza.x-12)<=4);
		p.mantener(pieza.y+16<flecha.y ? Partida.ARRIBA : Partida.ABAJO, () -> Math.abs(flecha.y-pieza.y-16)<=4);
		p.listo();
		p.pulsar(Partida.SELECT);
		assertTrue(z.pegado>0);
		Sprit cogida=z.puzzle[z.pegado];
		int y=flecha.y;
		// While held, the piece's y follows the arrow.
		p.mantener(Partida.ABAJO, () -> flecha.y>=y+10);
		assertEquals(flecha.y,cogida.y);
		p.listo();
		p.pulsar(Partida.SELECT);
		assertEquals(0,z.pegado);
		// Setting pieces 2..16 at offsets puzzlebienx/puzzlebieny from piece 1 completes the
		// puzzle. The reward is felicidad 90, jugar 100 and the next game 3.
		p.serie(() -> { for (int i=2;i<=16;i++) { z.puzzle[i].x=z.puzzle[1].x+z.puzzlebienx[i]; z.puzzle[i].y=z.puzzle[1].y+z.puzzlebieny[i]; } });
		p.esperar(() -> p.ss.subactividad==0);
		assertEquals(90,p.ss.felicidad);
		assertEquals(100,p.ss.jugar);
		assertEquals(3,p.ss.siguientejuego);
	}

	@Test public void elUltimoJuegoSeNiegaYEntrarDaJugar() {
		// a new pet: the console counts as the last game
		p.sitio(28);
		p.pulsar(Partida.SELECT);
		assertEquals(0,p.ss.subactividad);
		assertTrue(p.ss.mostrarmensajejuegonotoca>0);
		p.sitio(48);
		p.pulsar(Partida.SELECT);
		assertEquals(3,p.ss.subactividad);
		assertEquals(25,p.ss.jugar);
		p.listo();
		p.pulsar(Partida.ATRAS);
		assertEquals(0,p.ss.subactividad);
		p.serie(() -> p.ss.siguientejuego=3);
		p.sitio(68);
		p.pulsar(Partida.SELECT);
		assertEquals(0,p.ss.subactividad);
		p.sitio(28);
		p.pulsar(Partida.SELECT);
		assertEquals(2,p.ss.subactividad);
		// This is the second game opened in the test, so jugar reaches 50 (25 + 25).
		assertEquals(50,p.ss.jugar);
	}
}
